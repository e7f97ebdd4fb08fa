/*
 * Declares SetActivity as an empty class with no fields or methods.
 */
package com.cydevia.consumer.ui.activity;

public class SetActivity {}
