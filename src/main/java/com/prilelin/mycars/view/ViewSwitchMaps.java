package com.prilelin.mycars.view;

import com.prilelin.mycars.view.state.GarageListItem2;

// Ordinal lookup tables for switching over the tri-vehicle and section types.
public final class ViewSwitchMaps {
    /**
     * Each slot is indexed by enum ordinal and holds a case number starting at 1. A slot left at 0
     * means no case for that constant.
     */
    public static final int[] triVehicleTypeSwitchMap = new int[GarageListItem2.TriVehicleImage.TriVehicleType.values().length];
    public static final int[] sectionTypeSwitchMap;

    static {
        triVehicleTypeSwitchMap[GarageListItem2.TriVehicleImage.TriVehicleType.Saved.ordinal()] = 1;
        triVehicleTypeSwitchMap[GarageListItem2.TriVehicleImage.TriVehicleType.RecentlySnapped.ordinal()] = 2;
        // Covers all three SectionType constants, while the tri-vehicle table has two.
        sectionTypeSwitchMap = new int[GarageListItem2.SavedSectionHeader.SectionType.values().length];
        sectionTypeSwitchMap[GarageListItem2.SavedSectionHeader.SectionType.Owned.ordinal()] = 1;
        sectionTypeSwitchMap[GarageListItem2.SavedSectionHeader.SectionType.Saved.ordinal()] = 2;
        sectionTypeSwitchMap[GarageListItem2.SavedSectionHeader.SectionType.RecentlySnapped.ordinal()] = 3;
    }
}
