/*
 * Vehicle helpers for display text and listing permissions. The edit, delete and share checks all
 * reduce to isOwnershipConfirmed. carfaxRank finds a promotion through findPromotion and turns its
 * status and flags into 0 or 8. The label helpers format year, make and model, and mileage with
 * the selected trim. findAutoTransOption searches the selected trim's options for an exact name.
 */
package com.prilelin.util.helpers;

import com.prilelin.api.models.Option;
import com.prilelin.api.models.Promotion;
import com.prilelin.api.models.Trim;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.utils.ApiExtensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleKt {

    // Returns 0 when the Carfax promotion should be shown, 8 otherwise
    public static final int carfaxRank(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        Promotion carfax = findPromotion(vehicle, Promotion.Type.Carfax);
        if (carfax != null) {
            Promotion.Status status = carfax.component3();
            Boolean enabled = carfax.component4();
            Boolean active = carfax.component5();
            boolean available = status == Promotion.Status.Available;
            boolean unavailable = status == Promotion.Status.Unavailable || status == Promotion.Status.Expired;
            boolean flagged = (enabled != null && enabled.booleanValue()) || (active != null && active.booleanValue()) || status == Promotion.Status.Checking;
            // Worked cases: Available gives 0 whatever the flags are, and Checking with no flags
            // gives 0. Enabled true with status Expired gives 8. A null status with active true
            // gives 0. No flags with any other status gives 8.
            return (flagged && !unavailable) || available ? 0 : 8;
        }
        // Reached when the vehicle has no promotion of that type or its promotion list is null.
        return 8;
    }

    public static final boolean isOwnershipConfirmed(final Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        // Pending counts as confirmed, just like Verified. Any other status, including null,
        // returns false and so denies edit, delete and share.
        return vehicle.getCurrentUserOwnershipStatus() == Vehicle.OwnershipStatus.Verified || vehicle.getCurrentUserOwnershipStatus() == Vehicle.OwnershipStatus.Pending;
    }

    public static final boolean canEditListing(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        return isOwnershipConfirmed(vehicle);
    }

    public static final boolean canDeleteListing(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        return isOwnershipConfirmed(vehicle);
    }

    public static final boolean canShareListing(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        return isOwnershipConfirmed(vehicle);
    }

    public static final String title(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        // String concatenation writes the word null in place of any null year, make or model.
        return vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel();
    }

    public static final Promotion findPromotion(Vehicle vehicle, Promotion.Type type) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(type, "type");
        List<Promotion> promotions = vehicle.getPromotions();
        Promotion promotion = null;
        if (promotions != null) {
            // Returns the first promotion of the given type; later ones of the same type are
            // ignored.
            for (Promotion it : promotions) {
                if (it.getType() == type) {
                    promotion = it;
                    break;
                }
            }
        }

        return promotion;
    }

    public static final String mileageAndTrimLabel(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        final StringBuilder append = new StringBuilder();
        final Integer mileage = vehicle.getMileage();
        Object mileageText;
        // A null mileage, or a null formatted value, leaves the text as just " mi". For example,
        // trim EX with formatted mileage 12,345 gives "EX - 12,345 mi".
        if (mileage == null || (mileageText = ApiExtensions.formattedWithCommas(mileage)) == null) {
            mileageText = "";
        }
        final String mileageString = append.append(mileageText).append(" mi").toString();
        final Trim trim = vehicle.selectedTrim();
        final StringBuilder label = new StringBuilder();
        final String trimName = trim != null ? trim.name() : null;
        String prefix;
        // An empty or missing trim name drops both the name and its " - " separator.
        if (trimName != null && trimName.length() != 0) {
            prefix = trimName + " - ";
            if (prefix == null) {
                prefix = "";
            }
        } else {
            prefix = "";
        }

        return label.append(prefix).append(mileageString).toString();
    }

    public static final Option findAutoTransOption(Vehicle vehicle) {
        Intrinsics.checkParameterIsNotNull(vehicle, "receiver$0");
        Trim trim = vehicle.selectedTrim();
        Option option = null;
        if (trim != null) {
            List<Option> options = trim.getOptions();
            if (options != null) {
                for (Option it : options) {
                    // The match is exact and case-sensitive, and the first match wins. The result
                    // is null when there is no selected trim, no option list or no matching
                    // option.
                    if (Intrinsics.areEqual(it.getName(), "Auto Trans")) {
                        option = it;
                        break;
                    }
                }
            }
        }

        return option;
    }
}
