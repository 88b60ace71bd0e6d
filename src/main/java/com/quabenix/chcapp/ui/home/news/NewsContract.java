/*
 * Pairs a news view that takes one page of items plus the server total with a presenter that
 * fetches news by page number.
 */
package com.quabenix.chcapp.ui.home.news;

import com.quabenix.chcapp.data.network.model.NewModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface NewsContract {
    interface NewsView extends MvpView {
        void loadNews(List<NewModel> models,int total);
    }

    interface NewsPresenter {
        void getNews(int page);
    }
}
