/*
 * Declares one callback receiving a DonationModel list and an int position.
 */
package com.quabenix.chcapp.others.interfaces;

import com.quabenix.chcapp.data.network.model.DonationModel;

import java.util.ArrayList;

public interface OnTextChangedListener {
    void onTextChange(ArrayList<DonationModel> models, int position);
}
