package com.talrodor.changshaanpei.interfc;

import android.view.View;

/**
 * A tapped view of the font-size dialog.
 */
public interface onChangeFontSizeDialogCilckListener {
    void onCildViewCilck(View view);
}
