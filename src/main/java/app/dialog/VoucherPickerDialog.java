/*
 * A bottom dialog with no title offers a list of VoucherVo entries plus a leading "none" row. It
 * reports the tapped entry to the subclass via onVoucherSelected and then closes. The constructor
 * inserts null at the head of the caller's list. onCreate sets the layout and calls initViews,
 * which attaches the close button and the adapter. The adapter uses selectedVoucher both to
 * highlight a row and to record a tap.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.common.bean.VoucherVo;

import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;
import app.res.Styles;
import app.screen.ScreenSize;
import app.base.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class VoucherPickerDialog extends BaseBottomDialog {

    private List<VoucherVo> vouchers = new ArrayList<>();
    private VoucherVo selectedVoucher;

    public VoucherPickerDialog(Context context, VoucherVo selectedVoucher, List<VoucherVo> vouchers) {
        super(context, Styles.customDialog);
        this.selectedVoucher = selectedVoucher;
        this.vouchers = vouchers;
        // Inserts the null "none" entry ahead of the vouchers. A list that already starts with
        // null is left alone, so passing the same list twice adds one null only. An empty list
        // receives none.
        if (vouchers.size() > 0 && vouchers.get(0) != null) {
            vouchers.add(0, null);
        }
    }

    private void initViews() {
        // Full width via -1, half the screen height (e.g. 2400 gives 1200), and gravity at the
        // bottom.
        getWindow().setLayout(-1, ScreenSize.screenHeight / 2);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(Ids.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((RecyclerView) findViewById(Ids.recyclerView)).setAdapter(new VoucherAdapter(vouchers));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to precede initViews, which finds views in this layout.
        setContentView(Layouts.dialogBottomPicker);
        initViews();
    }

    public abstract void onVoucherSelected(VoucherVo voucherVo);

    private class VoucherAdapter extends BaseQuickAdapter<VoucherVo, BaseViewHolder> {

        public VoucherAdapter(@Nullable List<VoucherVo> data) {
            super(Layouts.itemBottomPicker, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoucherVo item) {
            TextView mName = helper.getView(Ids.tvName);
            // A null row is labelled with noneOption; other rows show the voucher description.
            mName.setText(item == null ? mContext.getResources().getString(Strings.noneOption) : item.getVoucherDescribe());
            View mSelected = helper.getView(Ids.ivSelected);
            // Compared by reference, so a null selectedVoucher lights up the none row.
            mSelected.setSelected(selectedVoucher == item);
            helper.getView(Ids.layoutItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped voucher, refreshes the rows and calls back with it, null
                    // meaning none, then closes.
                    selectedVoucher = item;
                    notifyDataSetChanged();
                    onVoucherSelected(item);
                    dismiss();
                }
            });
        }

    }

}
