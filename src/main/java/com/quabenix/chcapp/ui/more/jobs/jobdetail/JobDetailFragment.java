/*
 * Shows the details of one job, loaded by the id passed to newInstance. onCreateView injects and
 * attaches the presenter, binds the views and, when arguments exist, requests the job.
 * loadJobDetail stores the job in mJob and fills in the title, description, date and link button.
 * The link button opens the job's web link in a browser. When the view is destroyed, the fragment
 * detaches and reports RESULT_OK to its target fragment.
 */
package com.quabenix.chcapp.ui.more.jobs.jobdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class JobDetailFragment extends BaseFragment implements JobDetailContract.JobDetailView {

    @BindView(R.id.fragJobDetail_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragJobDetail_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragJobDetail_tvMoreDetails)
    TextView tvMoreDetails;
    @BindView(R.id.fragJobDetail_tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.fragJobDetail_tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.fragJobDetail_tvDescription)
    HtmlTextView tvDescription;
    @BindView(R.id.fragJobDetail_frmMoreDetail)
    FrameLayout frmMoreDetail;
    @Inject
    JobDetailPresenterImp mPresenter;
    /**
     * Set only by loadJobDetail. The more-details click reads the link, title and date from it.
     */
    private JobModel mJob;
    private Unbinder unbinder;

    public static JobDetailFragment newInstance(String mId) {
        Bundle args = new Bundle();
        // The job id travels under the "data" key and is read back in initialize.
        args.putString("data", mId);
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_detail, container, false);
        setActionBarClose(view, getString(R.string.history));
        MainActivity mainActivity = ((MainActivity) getActivity());
        // Injection fills mPresenter, so onAttach must follow it.
        if (mainActivity != null)
            mainActivity.getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // Views are bound before initialize runs. The response arrives later on the main thread,
        // after binding.
        unbinder = ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    private void initialize() {
        // Without arguments, no request is made and the loading indicator is not shown.
        if (getArguments() != null) {
            showLoading();
            mPresenter.getJobDetail(getArguments().getString("data"));
        }
    }

    @OnClick({R.id.fragJobDetail_ivBack, R.id.fragJobDetail_tvMoreDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragJobDetail_ivBack:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.fragJobDetail_tvMoreDetails:
                // Only a link that AppUtils.isURL accepts opens a browser; for any other link the
                // tap does nothing.
                if (AppUtils.isURL(mJob.getWebLink())) {
                    getTrackingMixpanel().viewJobWebSite(mJob.getTitle(),
                            AppUtils.convertTime(mJob.getPublishDate(), "MM'/'dd'/'yyyy"));
                    String url = mJob.getWebLink();
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus action) {
        // Shows the back button again when a SetActionBarEventBus is posted.
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadJobDetail(JobModel mJob) {
        this.mJob = mJob;
        // The description goes through nl2br so that plain-text line breaks render in the HTML
        // view.
        tvDescription.setHtml(nl2br(mJob.getDescription()));
        tvTitle.setText(mJob.getTitle());
        tvTitle2.setText(mJob.getTitle2());
        // TextUtils.isEmpty treats null and empty the same way, so the container is hidden
        // whenever there is no link.
        frmMoreDetail.setVisibility(TextUtils.isEmpty(mJob.getWebLink()) ? View.GONE
                : View.VISIBLE);
        // The button itself is hidden for a null link or one that isURL rejects, even when the
        // container is shown.
        if (this.mJob.getWebLink() == null || !AppUtils.isURL(this.mJob.getWebLink())) {
            tvMoreDetails.setVisibility(View.GONE);
        } else {
            // An empty link text falls back to the company_website string.
            tvMoreDetails.setText(mJob.getLinkText().isEmpty() ? getString(R.string.company_website) :
                    mJob.getLinkText());
            tvMoreDetails.setVisibility(View.VISIBLE);
        }
        //--------------------Convert date------------------------------------
        if (mJob.getPublishDate() == null || mJob.getPublishDate().isEmpty()) {
            tvDateTime.setVisibility(View.GONE);
        } else {
            String convertedDate = AppUtils.convertTime(mJob.getPublishDate(), "d MMMM yyyy");
            tvDateTime.setText(convertedDate);
            tvDateTime.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    private String nl2br(String str) {
        // Text that already holds <br> or <p> is treated as HTML and returned unchanged.
        if (str.contains("<br>") || str.contains("<p>")) {
            return str;
        }
        // Each newline, with or without a carriage return before it, becomes <br>. For example, a
        // line break between "Role" and "Duties" yields "Role<br>Duties".
        return str.replaceAll("\r?\n", "<br>");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second registration when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
        // Notifies the fragment set as target, which is JobsFragment when this screen is opened
        // from the list, with RESULT_OK and an empty Intent.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent());
        // Unbinding comes last, after the presenter is detached and the target is notified.
        unbinder.unbind();
    }
}
