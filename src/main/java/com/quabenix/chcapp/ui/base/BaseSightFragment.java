package com.quabenix.chcapp.ui.base;

import android.os.Bundle;
import android.view.View;

/**
 * Khi mới khởi tạo, fragment view tồn tại, nhưng hoàn toàn bị ẩn đi, tạo ra root view (mViewCreated),
 * nhưng nó vẫn đang bị ẩn khỏi người dùng (chưa từng được nhìn thấy). Để phân biệt những trường hợp
 * khi hai callbacks tự lồng vào nhau.
 */
public class BaseSightFragment extends BaseFragment {

    /**
     * mUserSeen turns true on the first visible hint and is reset in onDestroyView, so each new
     * view gets its first-sight callbacks again.
     */
    private boolean mUserSeen = false;
    private boolean mViewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // onUserFirstSight fires once per view lifetime, at the first true hint.
        if (!mUserSeen && isVisibleToUser) {
            mUserSeen = true;
            onUserFirstSight();

            // onViewCreatedFirstSight fires from whichever of setUserVisibleHint and onViewCreated
            // happens second, once both flags are true.
            tryViewCreatedFirstSight();
        }

        onUserVisibleChanged(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewCreated = true;

        // Fragment có thể ở trạng thái không hiển thị đầu tiên. 因此有必要再检查一次状态
        tryViewCreatedFirstSight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mViewCreated = false;

        // Cần phải làm sạch sẽ chế độ xem
        mUserSeen = false;
    }

    private void tryViewCreatedFirstSight() {
        // setUserVisibleHint có thể kích hoạt trước khi onViewCreated () và cũng có thể được gọi sau khi onViewCreated () ...
        if (mUserSeen && mViewCreated) {
            onViewCreatedFirstSight(getView());
        }
    }

    /**
     * Thay vào chế độ xem thực tế tạo lệnh gọi lại
     *
     * @param rootView việc tạo gốc nhìn lại của fragment
     */
    protected void onViewCreatedFirstSight(View rootView) {

    }

    /**
     * Được gọi khi Fragment lần đầu hiển thị với người dùng.
     */
    protected void onUserFirstSight() {

    }

    /**
     * Người dùng có thể nhìn thấy Fragment, phương thức call back này có thể được gọi.
     *
     * @param reallyVisible fragment có thể nhìn thấy xem không
     */
    protected void onUserVisibleChanged(boolean reallyVisible) {

    }
}
