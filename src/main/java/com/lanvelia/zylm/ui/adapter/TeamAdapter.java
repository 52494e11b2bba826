/*
 * Lists team members with name, type and registration time, plus a masked phone number. It
 * supports paged loading through LoadMoreModule. A tap on the phone number reports the full,
 * unmasked number to the registered listener.
 */
package com.lanvelia.zylm.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.TeamListBean;

public class TeamAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> implements LoadMoreModule {

    public TeamAdapter() {
        super(R.layout.item_team);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamListBean item) {
        holder.setText(R.id.tv_nickname, item.name);
        holder.setText(R.id.tv_type, item.type);
        holder.setText(R.id.tv_register_time, item.createAt);

        TextView tv_phone=(TextView)holder.getView(R.id.tv_phone);
        // Numbers that are empty or not exactly 11 characters are shown unchanged.
        if(TextUtils.isEmpty(item.phone) || item.phone.length()!=11){
            tv_phone.setText(item.phone);
        } else{
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901".
            tv_phone.setText(item.phone.substring(0,3)+"****"+ item.phone.substring(7,11));
        }

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks, and without one the tap does nothing.
                if (onPhoneClickListener != null) {
                    onPhoneClickListener.onClick(v, item.phone);
                }
            }
        });
    }

    OnPhoneClickListener onPhoneClickListener;

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    public interface OnPhoneClickListener {
        void onClick(View view, String phone);
    }
}
