/*
 * Callback that receives the section type when a section header is clicked.
 */
package com.prilelin.mycars.view.adapters;

import com.prilelin.mycars.view.state.MyCarsRecyclerItem.SavedSectionHeader.SectionType;

public interface OnSectionClickListener {
    void onSectionClick(SectionType type);
}
