/*
 * A bottom dialog lists Conform options behind a leading "none" row, marks the current choice, and
 * reports a tap to the subclass through onConformSelected before closing. The constructor prepends
 * null to the caller's list. onCreate then sets the layout, and initViews binds the close button,
 * the optional title and the adapter. The adapter reads and writes the shared selectedConform
 * field and compares entries by reference.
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
import com.obtaren.common.bean.Conform;

import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;
import app.res.Styles;
import app.screen.ScreenSize;
import app.base.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ConformPickerDialog extends BaseBottomDialog {

    private String title;
    private List<Conform> conforms = new ArrayList<>();
    private Conform selectedConform;

    public ConformPickerDialog(Activity context, String title, Conform selectedConform, List<Conform> conforms) {
        super(context, Styles.customDialog);
        this.selectedConform = selectedConform;
        this.title = title;
        this.conforms = conforms;
        // Adds a null entry at index 0, which the adapter shows as the none option. The check on
        // index 0 stops a second null being added when the same list is passed in again. The
        // caller's own list is changed. An empty list gets no none row.
        if (conforms.size() > 0 && conforms.get(0) != null) {
            conforms.add(0, null);
        }
    }

    private void initViews() {
        // -1 is match-parent width; the height is half the screen, e.g. 1920 gives 960, with the
        // window anchored to the bottom.
        getWindow().setLayout(-1, ScreenSize.screenHeight / 2);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(Ids.btnClose).setOnClickListener(this::onCancelClick);
        // With a null or empty title, the title view keeps the text from its layout.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(Ids.tvTitle)).setText(title);
        }
        ((RecyclerView) findViewById(Ids.recyclerView)).setAdapter(new ConformAdapter(conforms));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because initViews looks up views by id.
        setContentView(Layouts.dialogBottomPicker);
        initViews();
    }

    public abstract void onConformSelected(Conform conform);

    private class ConformAdapter extends BaseQuickAdapter<Conform, BaseViewHolder> {

        public ConformAdapter(@Nullable List<Conform> data) {
            super(Layouts.itemBottomPicker, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Conform item) {
            TextView mName = helper.getView(Ids.tvName);
            mName.setText(item == null ? mContext.getResources().getString(Strings.noneOption) : item.getConformName());
            View mSelected = helper.getView(Ids.ivSelected);
            // Reference equality, so a null selectedConform highlights the none row.
            mSelected.setSelected(selectedConform == item);
            helper.getView(Ids.layoutItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the choice and redraws the rows before calling back. The callback
                    // receives null when the none row is tapped.
                    selectedConform = item;
                    notifyDataSetChanged();
                    onConformSelected(item);
                    dismiss();
                }
            });
        }
    }

}
