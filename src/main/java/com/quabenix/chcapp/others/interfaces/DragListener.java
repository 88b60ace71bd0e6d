/*
 * Declares drag start and stop callbacks for a RecyclerView holder; the stop callback also
 * receives a MusicModel list.
 */
package com.quabenix.chcapp.others.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.chcapp.data.network.model.MusicModel;

import java.util.ArrayList;

public interface DragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
    void onStopDrag(RecyclerView.ViewHolder viewHolder, ArrayList<MusicModel> musicModels);
}
