/*
 * Holds two arrays, indexed by enum ordinal, that give each TriVehicleType and SectionType
 * constant a case number starting at 1, in declaration order. The static block lists every
 * constant of both enums, so no slot is left at 0.
 */
package com.prilelin.mycars.view;

import com.prilelin.mycars.view.state.MyCarsRecyclerItem;

// Ordinal lookup tables for switching over the tri-vehicle and section types.
public final class ViewSwitchMaps {
    public static final int[] triVehicleTypeSwitchMap = new int[MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.values().length];
    public static final int[] sectionTypeSwitchMap;

    static {
        triVehicleTypeSwitchMap[MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.Saved.ordinal()] = 1;
        triVehicleTypeSwitchMap[MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.RecentlySnapped.ordinal()] = 2;
        // Sized from SectionType.values(), so the array has one slot per constant. Example:
        // SectionType.Saved has ordinal 1, so sectionTypeSwitchMap[1] becomes 2.
        sectionTypeSwitchMap = new int[MyCarsRecyclerItem.SavedSectionHeader.SectionType.values().length];
        sectionTypeSwitchMap[MyCarsRecyclerItem.SavedSectionHeader.SectionType.Owned.ordinal()] = 1;
        sectionTypeSwitchMap[MyCarsRecyclerItem.SavedSectionHeader.SectionType.Saved.ordinal()] = 2;
        sectionTypeSwitchMap[MyCarsRecyclerItem.SavedSectionHeader.SectionType.RecentlySnapped.ordinal()] = 3;
    }
}
