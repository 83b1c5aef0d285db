/*
 * Holds a single mutable position that starts at 0.
 */
package com.talrodor.changshaanpei.entity;

public class UpDataPositionEvent {
    public int position = 0;
}
