/*
 * Fragment that shows one event and lets the user register, share it or add it to the device
 * calendar. newInstance stores the two ids as arguments. onCreateView binds the views, injects the
 * presenter from MainActivity's component, attaches to it and calls initialize, which reads the
 * ids back and starts the load. The presenter answers through loadEventDetail, which fills the
 * views and keeps the event in mEvent for the click handlers. Between onStart and onDestroyView
 * the fragment also listens on the default EventBus and mirrors MainActivity's mini-player state
 * on its own headphone icon.
 */
package com.quabenix.chcapp.ui.eventdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionDetailView;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDetailFragment extends BaseFragment implements EventDetailContract.EventDetailView {
    @BindView(R.id.fragEventDetail_tvTitleEvent)
    TextView tvTitleEvent;
    @BindView(R.id.fragEventDetail_tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.fragEventDetail_tvAddress)
    TextView tvAddress;
    @BindView(R.id.fragEventDetail_tvDescription)
    TextView tvDescription;
    @BindView(R.id.fragEventDetail_tvRegister)
    TextView tvRegister;
    @BindView(R.id.fragEventDetail_flRegisterContent)
    FrameLayout flRegisterContent;
    @BindView(R.id.fragEventDetail_imvEvent)
    ImageView imvEvent;
    @BindView(R.id.fragEventDetail_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragEventDetail_ivHeadPhone)
    ImageView ivHeadPhone;
    @BindView(R.id.fragEventDetail_avSound)
    AVLoadingMusicPromotionDetailView avSound;
    @BindView(R.id.fragEventDetail_frmHeadPhone)
    FrameLayout frmHeadPhone;

    /**
     * Filled by the inject call in onCreateView, which has to happen before onAttach is called on
     * it there.
     */
    @Inject
    EventDetailPresenterImp mPresenter;

    public EventDetailFragment() {
        // Required empty public constructor
    }

    private Unbinder unbinder;

    /**
     * Starts as an empty model and is replaced in loadEventDetail. The register, share and
     * calendar handlers all read from it, so before the load finishes they see the empty model's
     * values.
     */
    private EventModel mEvent = new EventModel();
    /**
     * Built in initialize around this fragment and handed to the presenter when add-to-calendar is
     * tapped.
     */
    private RxPermissions rxPermissions;

    /**
     * The ids are stored under event_type_id and event_id, the same keys initialize reads, so
     * renaming one key means renaming it in both places.
     */
    public static EventDetailFragment newInstance(String eventTypeId, String eventId) {

        Bundle args = new Bundle();
        args.putString("event_type_id", eventTypeId);
        args.putString("event_id", eventId);

        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_detail, container, false);
        // Binding comes before initialize because the presenter callbacks write to these bound
        // views.
        unbinder = ButterKnife.bind(this, v);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // The view is attached before initialize starts the request, so the presenter has a view
        // to call when the result comes back.
        mPresenter.onAttach(this);
        initialize();
        return v;
    }

    /**
     * One handler serves all five clickable views and branches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.fragEventDetail_tvRegister, R.id.fragEventDetail_ivBack, R.id.fragEventDetail_frmHeadPhone, R.id.fragEventDetail_tvShare, R.id.fragEventDetail_tvAddToCalendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragEventDetail_frmHeadPhone:
                // This only acts when MainActivity reports a player. It toggles the activity's
                // mini player between VISIBLE and GONE and toggles the back arrow separately. For
                // example, if the player is GONE and the arrow VISIBLE, one tap shows the player
                // and hides the arrow.
                if (((MainActivity) getActivity()).isPLayer) {
                    ((MainActivity) getActivity()).viewMusicMini.setVisibility(((MainActivity) getActivity()).viewMusicMini.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.fragEventDetail_ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragEventDetail_tvAddToCalendar:
                // Nothing opens here. The calendar screen starts later, in checkPermissionSuccess,
                // once the presenter has the permission result.
                mPresenter.checkPermission(rxPermissions);
                break;
            case R.id.fragEventDetail_tvRegister:
                // The register link opens in any app that handles ACTION_VIEW, but only if
                // AppUtils.isURL accepts it. Otherwise the tap does nothing.
                if (AppUtils.isURL(mEvent.getRegister())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mEvent.getRegister())));
                }
                break;
            case R.id.fragEventDetail_tvShare:
                // Shares the event's share value, then records a share with the title, content
                // type and creation time through the Mixpanel tracker.
                share(mEvent.getShare());
                getTrackingMixpanel().share(mEvent.getTitle(), mEvent.getContentType(), mEvent.getCreatedAt());
                break;
        }
    }

    void initialize() {
        // The loading indicator stays up until loadEventDetail calls hideLoading. On failure the
        // presenter calls errorNetWork or loadError instead.
        showLoading();
        String eventTypeId = getArguments().getString("event_type_id");
        String eventId = getArguments().getString("event_id");
        mPresenter.getEventDetail(eventTypeId, eventId);
        ((MainActivity) getActivity()).isMusicDetail = true;
        // Created here so it exists before any add-to-calendar tap can pass it to the presenter.
        rxPermissions = new RxPermissions(this);
        setStatusHeadPhone();
    }

    /**
     * Copies MainActivity's state onto this screen. If the activity's imvHeadPhone is GONE, the
     * sound animation shows here in place of the icon.
     */
    private void setStatusHeadPhone() {
        if (((MainActivity) getActivity()).imvHeadPhone.getVisibility() == View.GONE) {
            ivHeadPhone.setVisibility(View.GONE);
            avSound.setVisibility(View.VISIBLE);
        } else {
            ivHeadPhone.setVisibility(View.VISIBLE);
            avSound.setVisibility(View.GONE);
        }

        // The icon is white only when a player exists and the activity's imvPlay is not selected.
        // It is gray in every other case, including when there is no player at all.
        if (!((MainActivity) getActivity()).imvPlay.isSelected() && ((MainActivity) getActivity()).isPLayer) {
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
        } else {
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_gray);
        }
    }


    /**
     * Runs on the main thread for each posted event. A true state shows the sound animation, and a
     * false state shows the white headphone icon. The null check skips events that arrive while
     * ivHeadPhone is unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus setStateImgHeadPhoneEvenBus) {
        if (ivHeadPhone != null) {
            if (setStateImgHeadPhoneEvenBus.isState()) {
                ivHeadPhone.setVisibility(View.GONE);
                avSound.setVisibility(View.VISIBLE);
            } else {
                avSound.setVisibility(View.GONE);
                ivHeadPhone.setVisibility(View.VISIBLE);
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
            }

        }
    }

    /**
     * Any event of this type makes the back arrow visible again, undoing a hide from the headphone
     * toggle. Its payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus setActionBarEventBus) {
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadEventDetail(EventModel eventModel) {
        // Stored before the views are filled so later clicks act on the loaded event.
        mEvent = eventModel;
        tvDateTime.setText(eventModel.formatDate());
        tvTitleEvent.setText(eventModel.getTitle());
        // The venue title and address are shown on two lines, joined by a newline.
        tvAddress.setText(String.format("%s\n%s", eventModel.getVenue().getTitle(), eventModel.getVenue().getAddress()));
        tvDescription.setText(eventModel.getDescription());

        // The image loads only when the slide URL passes isURL. Otherwise imvEvent keeps whatever
        // it already showed.
        if (AppUtils.isURL(eventModel.getSlide().getUrl())) {
            Glide.with(getContext()).load(eventModel.getSlide().getUrl()).into(imvEvent);
        }

        // The register block is hidden whenever the register link is not a URL, so the register
        // click handler rarely meets a non-URL link.
        flRegisterContent.setVisibility(AppUtils.isURL(eventModel.getRegister()) ? View.VISIBLE : View.GONE);

        // Null and empty link text both fall back to the register string resource.
        if (TextUtils.isEmpty(eventModel.getLinkText())) {
            tvRegister.setText(R.string.register);
        } else {
            tvRegister.setText(eventModel.getLinkText());
        }

        hideLoading();
    }

    @Override
    public void checkPermissionSuccess() {
        // Tracking uses the first event type's title and is skipped when the list is empty. The
        // calendar insert below runs either way.
        if (mEvent.getEventTypes().size() > 0) {
            getTrackingMixpanel().addCalendar(AppUtils.convertTime(mEvent.getStartDate(), "MM'/'dd'/'yyyy"), mEvent.getTitle(), mEvent.getEventTypes().get(0).getTitle());
        }

        // Both times go through AppUtils.getMillis and become the begin and end extras of the
        // calendar intent.
        long startMillis = AppUtils.getMillis(mEvent.getStartDate());
        long endMillis = AppUtils.getMillis(mEvent.getEndDate());

        try {
            // ACTION_INSERT on the events URI asks a calendar app to open a new-event screen
            // prefilled with the times, the title and the venue address.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                    .putExtra(CalendarContract.Events.TITLE, mEvent.getTitle())
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, mEvent.getVenue().getAddress());
            startActivity(intent);
        } catch (Exception e) {
            // Any exception while building or starting the intent, such as there being no app to
            // handle it, ends in an alert dialog instead of a crash.
            Log.d("error", e.getMessage());
            AppUtils.alertDialog(getContext(), "", getString(R.string.message_cannot_app_calendar));
        }
    }

    @Override
    public void permissionDenied() {
        Toast.makeText(getContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check matters because EventBus throws if the same subscriber registers twice.
        // Without it, onStart running again after a stop would register twice, since unregistering
        // only happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null. The presenter is detached, the fragment leaves
        // EventBus, and isMusicDetail, which initialize set on the activity, is reset.
        unbinder.unbind();
        mPresenter.onDetach();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ((MainActivity) getActivity()).isMusicDetail = false;
    }
}
