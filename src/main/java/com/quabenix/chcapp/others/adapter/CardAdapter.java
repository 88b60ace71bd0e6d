/*
 * Shows a list of member cards, each with an image, a name and an expandable description. A tap on
 * the image area flips the card between its front and back images by animating scaleX and toggling
 * the model's flip flag. A tap on the name area is handed to an OnClickExpandListener by adapter
 * position. bindData reads the flip and expand flags from the model on every rebind, so the shown
 * state lives in the shared data list rather than in the holder.
 */
package com.quabenix.chcapp.others.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appscyclone.aclibrary.view.ACRecyclerView.ACBaseViewHolder;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MemberCardModel;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.List;

public class CardAdapter extends ACBaseAdapter<ACBaseViewHolder> {
    /**
     * This is the same list that is passed to the base adapter, so flag changes made here are what
     * bindData sees on the next rebind.
     */
    private List<MemberCardModel> data;

    public void setmListener(OnClickExpandListener mListener) {
        this.mListener = mListener;
    }

    private OnClickExpandListener mListener;

    public CardAdapter(List<MemberCardModel> data) {
        super(data);
        this.data = data;
    }

    @Override
    public ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(parent, R.layout.item_card);
    }

    /**
     * Receives the adapter position of the card whose name area was tapped. This adapter never
     * changes isStateExpand itself, so expanding or collapsing only shows up after the receiver
     * changes the flag and the row is rebound.
     */
    public interface OnClickExpandListener {
        void onViewClickExpand(int position);
    }

    public class CardHolder extends ACBaseViewHolder<MemberCardModel> {
        @BindView(R.id.itemCard_ivCard)
        ImageView ivCard;
        @BindView(R.id.itemCard_frmCardContent)
        FrameLayout frmCardContent;
        @BindView(R.id.itemCard_tvNameCard)
        TextView tvNameCard;
        @BindView(R.id.itemCard_frmNameCardContent)
        FrameLayout frmNameCardContent;
        @BindView(R.id.itemCard_tvDescription)
        TextView tvDescription;
        @BindView(R.id.itemCard_ivExpand)
        ImageView ivExpand;

        public CardHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches load the same image: the back image if the flip flag is set, otherwise the
         * front image. Only the description and the arrow animation differ between the two
         * branches.
         */
        @Override
        public void bindData(MemberCardModel data) {
            tvNameCard.setText(data.getName());
            if (data.isStateExpand()) {
                tvDescription.setText(data.getDescription());
                tvDescription.setVisibility(View.VISIBLE);
                AppUtils.animateExpand(ivExpand);
                Glide.with(itemView.getContext()).load(data.isFlipImage() ? data.getBackImage() : data.getFrontImage()).into(ivCard);
            } else {
                tvDescription.setVisibility(View.GONE);
                AppUtils.animateCollapse(ivExpand);
                Glide.with(itemView.getContext()).load(data.isFlipImage() ? data.getBackImage() : data.getFrontImage()).into(ivCard);
            }
        }

        /**
         * The holder tells the two frames apart by comparing the clicked view's id.
         */
        @OnClick({R.id.itemCard_frmCardContent, R.id.itemCard_frmNameCardContent})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itemCard_frmCardContent:
                    // Flip the card only when it has a back side
                    if (!TextUtils.isEmpty(CardAdapter.this.data.get(getAdapterPosition()).getBackImage())) {
                        // The flag is flipped before the animation starts, so the end listener
                        // below loads the new side. For example, a card showing its front gets
                        // isFlipImage true here and its back image at the midpoint.
                        CardAdapter.this.data.get(getAdapterPosition()).setFlipImage(!CardAdapter.this.data.get(getAdapterPosition()).isFlipImage());
                        // The card is squeezed to zero width in 150 ms and widened back in another
                        // 150 ms, 300 ms in total. The image is swapped while the card is edge-on,
                        // so the change is not seen.
                        ObjectAnimator scaleDownAnimator = ObjectAnimator.ofFloat(ivCard, "scaleX", 1, 0);
                        ObjectAnimator scaleUpAnimator = ObjectAnimator.ofFloat(ivCard, "scaleX", 0, 1);
                        scaleDownAnimator.setInterpolator(new DecelerateInterpolator());
                        scaleDownAnimator.setDuration(150);
                        scaleUpAnimator.setDuration(150);
                        scaleUpAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                        scaleDownAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                scaleUpAnimator.start();
                                // The position is read again after the first half of the
                                // animation, because the row may have moved or been unbound in
                                // those 150 ms. A result of -1 or an index past the end of the
                                // list skips the image load.
                                int position = getAdapterPosition();
                                if (position >= 0 && position < CardAdapter.this.data.size()) {
                                    Glide.with(itemView.getContext()).load(CardAdapter.this.data.get(position).isFlipImage() ? CardAdapter.this.data.get(position).getBackImage() : CardAdapter.this.data.get(position).getFrontImage()).into(ivCard);
                                }
                            }
                        });
                        scaleDownAnimator.start();
                    }
                    break;
                // The name area only reports the position, and nothing happens if no listener has
                // been set.
                case R.id.itemCard_frmNameCardContent:
                    if (mListener != null) {
                        mListener.onViewClickExpand(getAdapterPosition());
                    }
                    break;
            }
        }

    }
}
