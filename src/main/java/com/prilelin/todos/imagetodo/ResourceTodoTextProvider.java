/*
 * Maps each supported ImageType to the localized string resources shown for an image to-do. Both
 * methods pick a resource id with a switch over the same seven types and then resolve it through
 * the injected StringProvider. Adding a type therefore means adding a case to each switch. Any
 * other type throws IllegalArgumentException rather than returning a fallback string.
 */
package com.prilelin.todos.imagetodo;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.ImageType;
import com.prilelin.todos.R;

import javax.inject.Inject;

public final class ResourceTodoTextProvider implements TodoTextProvider {

    /**
     * The only dependency, supplied by injection; every returned string is resolved through it.
     */
    private final StringProvider stringProvider;

    @Inject
    public ResourceTodoTextProvider(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public String getInstructionText(ImageType type) {
        // Each case must assign this before its break, since the default branch leaves by throwing
        // instead.
        int resId;
        // Switching on a null type throws NullPointerException before any case is tested.
        switch (type) {
            case DOCUMENT_TITLE_FRONT:
                resId = R.string.todo_title_front_instruction;
                break;
            case DOCUMENT_TITLE_BACK:
                resId = R.string.todo_title_back_instruction;
                break;
            case DOCUMENT_REGISTRATION:
                resId = R.string.todo_registration_instruction;
                break;
            case MILEAGE_VERIFICATION:
                resId = R.string.todo_mileage_instruction;
                break;
            case DOCUMENT_PROOF_OF_INSURANCE:
                resId = R.string.todo_proof_of_insurance_instruction;
                break;
            case DOCUMENT_PROOF_OF_INCOME:
                resId = R.string.todo_proof_of_income_instruction;
                break;
            case USER_DRIVERS_LICENSE:
                resId = R.string.todo_driver_license_instruction;
                break;
            default:
                // Reached for any ImageType outside the seven above, such as an enum constant
                // added later without a matching case here.
                throw new IllegalArgumentException("Image type " + type + " isn't defined for Todos");
        }
        return stringProvider.getString(resId);
    }

    @Override
    public String getLabelText(ImageType type) {
        int resId;
        // Same seven cases as getInstructionText but with label resources; keep both switches in
        // step so a type never has an instruction without a label.
        switch (type) {
            case DOCUMENT_TITLE_FRONT:
                resId = R.string.todo_title_front_label;
                break;
            case DOCUMENT_TITLE_BACK:
                resId = R.string.todo_title_back_label;
                break;
            case DOCUMENT_REGISTRATION:
                resId = R.string.todo_registration_label;
                break;
            case MILEAGE_VERIFICATION:
                resId = R.string.todo_mileage_label;
                break;
            case DOCUMENT_PROOF_OF_INSURANCE:
                resId = R.string.todo_proof_of_insurance_label;
                break;
            case DOCUMENT_PROOF_OF_INCOME:
                resId = R.string.todo_proof_of_income_label;
                break;
            case USER_DRIVERS_LICENSE:
                resId = R.string.todo_driver_license_label;
                break;
            default:
                throw new IllegalArgumentException("Image type " + type + " isn't defined for Todos");
        }
        return stringProvider.getString(resId);
    }
}
