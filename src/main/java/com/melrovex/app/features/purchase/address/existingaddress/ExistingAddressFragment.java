package com.melrovex.app.features.purchase.address.existingaddress;

import androidx.fragment.app.Fragment;

/**
 * The saved-address list. isAddressDialogOpen is true while the address form is open over it.
 */
public class ExistingAddressFragment extends Fragment {

    public static boolean isAddressDialogOpen;
}
