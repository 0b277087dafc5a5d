/*
 * Hosts the lienholder form. Callers build the launch intent with createIntent. onCreate reads the
 * transaction type and id back, sets the toolbar layout and adds a LienholderInformationFragment
 * that carries the same two values.
 */
package com.prilelin.features.todos.details.lien;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilelin.R;
import com.prilelin.api.models.TransactionType;
import com.prilelin.base.BaseRxActivity;

public class LienholderInformationActivity extends BaseRxActivity {
    /**
     * These keys connect createIntent to onCreate. Their string values match the fragment's own
     * argument keys.
     */
    private static final String KEY_TRANSACTION_ID = "key_transaction_id";
    private static final String KEY_TRANSACTION_TYPE = "key_transaction_type";

    public static Intent createIntent(Context context, TransactionType transactionType, int transactionId) {
        Intent intent = new Intent(context, LienholderInformationActivity.class);
        intent.putExtra(KEY_TRANSACTION_TYPE, transactionType);
        intent.putExtra(KEY_TRANSACTION_ID, transactionId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);
        // Both values are read from the bundle that getState returns. A missing id reads as 0 and
        // a missing type as null.
        Bundle args = getState(savedInstanceState);
        TransactionType transactionType = (TransactionType) args.getSerializable(KEY_TRANSACTION_TYPE);
        int transactionId = args.getInt(KEY_TRANSACTION_ID);
        initActionBar();
        initFragment(transactionType, transactionId);
    }

    private void initFragment(TransactionType transactionType, int transactionId) {
        // After a configuration change the fragment manager restores the fragment under its tag. A
        // new fragment is created only when none exists, so a restored one keeps its state.
        LienholderInformationFragment existingFragment = (LienholderInformationFragment) getSupportFragmentManager().findFragmentByTag(LienholderInformationFragment.TAG);
        if (existingFragment == null) {
            LienholderInformationFragment fragment = LienholderInformationFragment.newInstance(transactionType, transactionId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    fragment, LienholderInformationFragment.TAG).commit();
        }
    }
}
