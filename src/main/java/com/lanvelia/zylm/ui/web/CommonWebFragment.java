/*
 * Takes its page address from the "web_link_address" argument, or uses an empty string when there
 * are no arguments.
 */
package com.lanvelia.zylm.ui.web;

public class CommonWebFragment extends WebAbsFragment {

    @Override
    protected String getLoadUrl() {
        return getArguments() != null ? getArguments().getString("web_link_address") : "";
    }
}
