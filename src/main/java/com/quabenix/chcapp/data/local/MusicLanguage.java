/*
 * Pairs a list of MusicPlayModel tracks with a list of LanguageModel options; both references are
 * stored as given with no null check, so the getters can return null.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;

import java.util.List;

public class MusicLanguage extends BaseModel {
    private List<MusicPlayModel> mMusicPlays;
    private List<LanguageModel> mLanguages;
    
    public MusicLanguage(List<MusicPlayModel> mMusicPlays, List<LanguageModel> mLanguages) {
        this.mMusicPlays = mMusicPlays;
        this.mLanguages = mLanguages;
    }
    
    public List<MusicPlayModel> getmMusicPlays() {
        return mMusicPlays;
    }
    
    public List<LanguageModel> getmLanguages() {
        return mLanguages;
    }
}
