/*
 * Binds one game card: its name, description, play count and a rounded cover image loaded through
 * Glide. The image request uses a default picture as the placeholder and as the error image,
 * rounds the corners and cross-fades in.
 */
package com.talrodor.changshaanpei.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.utils.GlideRoundTransform;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<GameEntity,BaseViewHolder> {
    public GameAdapter(int layoutResId, @Nullable List<GameEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameEntity item) {
        helper.setText(R.id.game_title,item.GameName);
        helper.setText(R.id.game_content,item.GameContent);
        // The count is joined straight onto a suffix, so 12 shows as "12人玩过".
        helper.setText(R.id.game_count,item.GameCount+"人玩过");
        //添加图片
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.GameImg);
        RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.pic_default);
        // The round transform is built with 10, and its options also carry the error drawable. The
        // cross-fade runs for 1000 ms.
        requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10))
                .error(R.drawable.pic_default))
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into((ImageView) helper.getView(R.id.game_img));
    }
}
