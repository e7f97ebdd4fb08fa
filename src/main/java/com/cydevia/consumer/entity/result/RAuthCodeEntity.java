/*
 * Adds a verification code to the phone number held by RMobileCodeEntity. The code is stored in
 * vCode but read and written through getCode and setCode, so bean tools see a property named code.
 */
package com.cydevia.consumer.entity.result;

import com.cydevia.consumer.entity.request.RMobileCodeEntity;

/**
 * 手机号和验证码组合对象
 *
 *
 */
public class RAuthCodeEntity extends RMobileCodeEntity {

    private static final long serialVersionUID = -3959809727505138817L;

    private String vCode;

    /**
     * Leaves the code null until setCode runs.
     */
    public RAuthCodeEntity(String phone) {
        super(phone);
    }

    public RAuthCodeEntity(String phone, String vCode) {
        super(phone);
        this.vCode = vCode;
    }

    public String getCode() {
        return vCode;
    }

    public void setCode(String code) {
        this.vCode = code;
    }
}
