/*
 * Shows one MusicModel search hit as two lines of text. The constructor inflates item_music_search
 * and binds the name and singer views, and bindData writes the song title and the artist into
 * them.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;

public class MusicSearchResultHolder extends ACRecyclerView.ACBaseViewHolder<MusicModel> {
    @BindView(R.id.itemMusicSearch_tvNameSong)
    TextView tvName;
    @BindView(R.id.itemMusicSearch_tvSinger)
    TextView tvSinger;

    public MusicSearchResultHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_music_search);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(MusicModel data) {
        tvName.setText(data.getSongTitle());
        tvSinger.setText(data.getArtist());
    }
}
