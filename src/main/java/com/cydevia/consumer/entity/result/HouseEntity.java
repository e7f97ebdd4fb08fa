/*
 * A bean of four int fields and two String fields on top of BaseEntity, with getters and setters
 * only and no toString.
 */
package com.cydevia.consumer.entity.result;

public class HouseEntity extends BaseEntity {

	private static final long serialVersionUID = 5588118505099502457L;

	/**
	 * Int fields default to 0 when never set, so a 0 read back cannot tell a missing value from a
	 * real zero.
	 */
	private int havepresent;
	private int present_id;
	private String game_brief;
	private int game_cate_id;
	/**
	 * game_uptime is kept as text rather than a date type, so comparing times means parsing it
	 * first.
	 */
	private String game_uptime;
	private int num;

	public int getHavepresent() {
		return havepresent;
	}

	public void setHavepresent(int havepresent) {
		this.havepresent = havepresent;
	}

	public int getPresent_id() {
		return present_id;
	}

	public void setPresent_id(int present_id) {
		this.present_id = present_id;
	}

	public String getGame_brief() {
		return game_brief;
	}

	public void setGame_brief(String game_brief) {
		this.game_brief = game_brief;
	}

	public int getGame_cate_id() {
		return game_cate_id;
	}

	public void setGame_cate_id(int game_cate_id) {
		this.game_cate_id = game_cate_id;
	}

	public String getGame_uptime() {
		return game_uptime;
	}

	public void setGame_uptime(String game_uptime) {
		this.game_uptime = game_uptime;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
