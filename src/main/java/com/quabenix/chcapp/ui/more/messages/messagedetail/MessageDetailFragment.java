/*
 * Shows the full detail of one message. onCreateView injects the presenter, attaches itself to it,
 * binds the views and, when arguments exist, shows loading and asks the presenter for the message
 * whose id newInstance stored under "data". The presenter answers on the main thread. It calls
 * loadMessageDetail, which fills the title, date, HTML body, optional image and optional link, or
 * it calls back when the message is not found. An event-bus subscription registered in onStart
 * reveals the back icon. onDestroyView undoes the setup: it detaches the presenter, reports
 * RESULT_OK to any target fragment and releases the view bindings.
 */
package com.quabenix.chcapp.ui.more.messages.messagedetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MessageDetailFragment extends BaseFragment implements MessageDetailContract.MessageDetailView {

    @BindView(R.id.fragMessageDetail_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragMessageDetail_tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.fragMessageDetail_ivMessage)
    ImageView imvMessage;
    @BindView(R.id.fragMessageDetail_tvDescription)
    HtmlTextView tvDescription;
    @BindView(R.id.fragMessageDetail_tvMoreDetails)
    TextView tvMoreDetails;
    @BindView(R.id.fragMessageDetail_ivBack)
    ImageView ivBack;

    private MessageModel messageModel;
    private Unbinder unbinder;
    @Inject
    MessageDetailPresenterImp mPresenter;
    @BindView(R.id.fragMessageDetail_frmMoreDetail)
    FrameLayout frmMoreDetail;

    public MessageDetailFragment() {
    }

    /**
     * The id is stored under the "data" key, which initialize reads back as the message id to
     * request.
     */
    public static MessageDetailFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        MessageDetailFragment messageDetailFragment = new MessageDetailFragment();
        messageDetailFragment.setArguments(bundle);
        return messageDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message_detail, container, false);

        setActionBarClose(v, getString(R.string.history));

        // The cast assumes the fragment is hosted in MainActivity. Injection fills mPresenter, so
        // it has to run before onAttach below.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.getActivityComponent().inject(this);
        }
        mPresenter.onAttach(this);

        // Views are bound before initialize so that the fields are set by the time the request's
        // answer reaches loadMessageDetail.
        unbinder = ButterKnife.bind(this, v);

        initialize();
        return v;
    }

    private void initialize() {
        // Without arguments no request is sent and the screen stays empty. The loading indicator
        // shown here is hidden in loadMessageDetail or back.
        if (getArguments() != null) {
            showLoading();
            mPresenter.getMessageDetail(getToken(), getArguments().getString("data"));
        }
    }

    /**
     * Both clickable views are routed here by the binding's click listeners, and the branch is
     * chosen by view id.
     */
    @OnClick({R.id.fragMessageDetail_ivBack, R.id.fragMessageDetail_tvMoreDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragMessageDetail_ivBack:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.fragMessageDetail_tvMoreDetails:
                if (AppUtils.isURL(messageModel.getWebLink())) {
                    // The tracking event records the title and the published date as
                    // month/day/year before the link is opened.
                    getTrackingMixpanel().viewMessageWebSite(messageModel.getTitle(), AppUtils.convertTime(messageModel.getPublished(), "MM'/'dd'/'yyyy"));
                    String url = messageModel.getWebLink();
                    if (!url.startsWith("http"))
                        url = "http://" + url;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Reached when the presenter gets a 404 for the message: the loading indicator is cleared and
     * the screen is popped.
     */
    @Override
    public void back() {
        hideLoading();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    /**
     * Any SetActionBarEventBus event posted while the fragment is registered makes the back icon
     * visible. Delivery is forced onto the main thread because the handler touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus eventBus) {
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMessageDetail(MessageModel messageModel) {
        // The model is kept so the more-details click handler can later read its link, title and
        // date.
        MessageDetailFragment.this.messageModel = messageModel;

        String bodyHTML = nl2br(messageModel.getBody());
        tvDescription.setHtml(bodyHTML);

        tvTitle.setText(messageModel.getTitle());
        String date = AppUtils.convertTime(messageModel.getPublished(), "d MMM yyyy");
        tvDateTime.setText(String.format(getString(R.string.date_posted), date));

        // The image is shown only for a non-null, non-empty URL and is loaded into imvMessage by
        // Glide. Otherwise the view is set to GONE, so it takes no space.
        if (messageModel.getImageURL() != null && !messageModel.getImageURL().isEmpty()) {
            Glide.with(MessageDetailFragment.this.getContext()).load(messageModel.getImageURL()).into(imvMessage);
            imvMessage.setVisibility(View.VISIBLE);
        } else {
            imvMessage.setVisibility(View.GONE);
        }

        // The link row, its text and its frame, is shown only when both the web link and the link
        // text exist and the link passes isURL. Every branch sets both visibilities explicitly.
        if (messageModel.getWebLink() != null && messageModel.getLinkText() != null) {
            if (AppUtils.isURL(messageModel.getWebLink())) {
                tvMoreDetails.setText(messageModel.getLinkText());
                tvMoreDetails.setVisibility(View.VISIBLE);
                frmMoreDetail.setVisibility(View.VISIBLE);
            } else {
                tvMoreDetails.setVisibility(View.GONE);
                frmMoreDetail.setVisibility(View.GONE);
            }
        } else {
            tvMoreDetails.setVisibility(View.GONE);
            frmMoreDetail.setVisibility(View.GONE);
        }
        // The view event is tracked only after the screen is filled, and then loading is hidden.
        getTrackingMixpanel().viewMessage(messageModel.getTitle(), AppUtils.convertTime(messageModel.getPublished(), "MM'/'dd'/'yyyy"));
        hideLoading();
    }

    /**
     * Only bodies that look like plain text are converted. A body already containing "<br>" or
     * "<p>" (checked case-sensitively) is treated as HTML and returned unchanged. Otherwise each
     * "\r\n" or "\n" becomes "<br>", so "a\r\nb\nc" becomes "a<br>b<br>c".
     */
    private String nl2br(String data) {
        if (!data.contains("<br>") && !data.contains("<p>")) {
            data = data.replaceAll("\r?\n", "<br>");
        }
        return data;
    }

    /**
     * onStart can run several times while the view lives, and EventBus throws when a subscriber
     * registers twice, hence the isRegistered check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The target fragment receives RESULT_OK with an empty Intent every time this view is
        // destroyed, whatever happened on screen. unbind must come last and only once per bind,
        // because a second call throws.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
        unbinder.unbind();
    }
}
