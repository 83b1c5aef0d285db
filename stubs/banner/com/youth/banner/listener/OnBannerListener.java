/* Stand-in for Banner 1.4.x (com.youth.banner), not served: the click listener; position is 0-based. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
