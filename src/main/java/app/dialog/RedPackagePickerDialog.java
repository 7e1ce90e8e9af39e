/*
 * A bottom dialog lets the user pick one RedPackageVo or "none" from a list, then hands the pick
 * to the subclass through onRedPackageSelected and closes. The constructor stores the title and
 * current selection and prepends a null row. onCreate inflates the shared picker layout before
 * initViews wires the close button, the title and the adapter. The adapter and its click handler
 * share selectedRedPackage, which marks the highlighted row by reference comparison.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.order.bean.RedPackageVo;

import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;
import app.res.Styles;
import app.screen.ScreenSize;
import app.base.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class RedPackagePickerDialog extends BaseBottomDialog {

    private String title;
    private List<RedPackageVo> redPackages = new ArrayList<>();
    private RedPackageVo selectedRedPackage;

    public RedPackagePickerDialog(Activity context, String title, RedPackageVo selectedRedPackage, List<RedPackageVo> redPackages) {
        super(context, Styles.customDialog);
        this.title = title;
        this.selectedRedPackage = selectedRedPackage;
        this.redPackages = redPackages;
        // Puts a null row first so the user can choose no red package. The index-0 check keeps a
        // list already carrying that null from getting another. This edits the list the caller
        // passed. An empty list stays empty, with no none row.
        if (redPackages.size() > 0 && redPackages.get(0) != null) {
            redPackages.add(0, null);
        }
    }

    private void initViews() {
        // Width -1 fills the screen width; the height is screenHeight / 2, e.g. 1600 becomes 800,
        // with the window pinned to the bottom.
        getWindow().setLayout(-1, ScreenSize.screenHeight / 2);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(Ids.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title view's text is replaced only when a non-empty title was given.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(Ids.tvTitle)).setText(title);
        }
        ((RecyclerView) findViewById(Ids.recyclerView)).setAdapter(new RedPackageAdapter(redPackages));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, so the findViewById lookups in initViews find their views.
        setContentView(Layouts.dialogBottomPicker);
        initViews();
    }

    public abstract void onRedPackageSelected(RedPackageVo redPackageVo);

    private class RedPackageAdapter extends BaseQuickAdapter<RedPackageVo, BaseViewHolder> {

        public RedPackageAdapter(@Nullable List<RedPackageVo> data) {
            super(Layouts.itemBottomPicker, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RedPackageVo item) {
            TextView mName = helper.getView(Ids.tvName);
            // A null item is the none row and shows the noneOption string; other rows show the red
            // package title.
            mName.setText(item == null ? mContext.getResources().getString(Strings.noneOption) : item.getRedPackageTitle());
            View mSelected = helper.getView(Ids.ivSelected);
            // The selected marker compares by reference, so it matches only the same object that
            // was passed in or tapped.
            mSelected.setSelected(selectedRedPackage == item);
            helper.getView(Ids.layoutItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated and the list refreshed before onRedPackageSelected
                    // runs, which gets null for the none row. The dialog then dismisses.
                    selectedRedPackage = item;
                    notifyDataSetChanged();
                    onRedPackageSelected(item);
                    dismiss();
                }
            });
        }

    }

}
