/*
 * Declares five click callbacks: worship by position alone, new and highlight items as single
 * models, and photo and quote items as a GalleryModel list plus a position.
 */
package com.quabenix.chcapp.others.interfaces;

import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.NewModel;

import java.util.List;

public interface OnClickDetailServiceItemListener {
    void onClickItemWorship(int position);
    void onClickItemNew(NewModel model);
    void onClickItemPhoto(List<GalleryModel> list, int position);
    void onClickItemQuote(List<GalleryModel> list, int position);
    void onClickItemHighLight(MusicModel model);
}
