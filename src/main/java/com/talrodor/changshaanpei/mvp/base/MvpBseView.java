package com.talrodor.changshaanpei.mvp.base;

/**
 * Marker for presenters of the older MVP screens; it declares no calls of its own.
 */
public interface MvpBseView {
}
