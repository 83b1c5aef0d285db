/*
 * Declares an empty class with no fields, methods or superclass of its own.
 */
package com.talrodor.changshaanpei.ui.activity;

public class ModyfiPswActivity {}
