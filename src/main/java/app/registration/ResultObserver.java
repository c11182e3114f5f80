/*
 * Observes the fragment's LiveData, and kind chooses how each value is handled. Kinds 0 and 1 take
 * a Pair of result type and message and toast the message when it is not null, so successful
 * results, posted with null, show nothing. Kind 2 takes a RegistrationList, rebuilds the
 * fragment's pending item list with unique display names and resets the adapter. Any other kind
 * takes an OperationResult; after a successful registration, deletion or rename it starts a
 * ListRegistrationsTask, whose result comes back here through kind 2.
 */
package app.registration;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.camera.camera2.internal.k2_2;
import androidx.lifecycle.Observer;

import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.OperationResult;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.utils.Logger;

import app.build.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultObserver implements Observer
{
    public final int kind;
    public final TokenDeregistrationFragment owner;
    public ResultObserver(TokenDeregistrationFragment owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object arg)
    {
        int key;
        String msg;
        Pair<ResultType, String> result;
        ArrayList<JSONObject> items;
        TokenDeregistrationFragment owner = this.owner;
        switch (kind) {
        case 0:
            result = (Pair<ResultType, String>)arg;
            key = TokenDeregistrationFragment.DEFAULT_INDEX;
            if (result.second != null)
            {
                msg = result.second;
                Toast.makeText(owner.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
            break;
        case 1:
            result = (Pair<ResultType, String>)arg;
            key = TokenDeregistrationFragment.DEFAULT_INDEX;
            if (result.second != null)
            {
                msg = result.second;
                Toast.makeText(owner.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
            break;
        case 2:
            RegistrationList list = (RegistrationList)arg;
            // The fragment's own list is cleared and refilled in place, so the fragment and the
            // new adapter share it.
            items = owner.pendingItems;
            JSONArray registrations = list.registrations;

            try
            {
                items.clear();
                List<JSONObject> regList = new ArrayList<>();
                for (int i = 0; i < registrations.length(); i++)
                {
                    JSONObject obj = registrations.getJSONObject(i);
                    regList.add(obj);
                }

                // Sorting first fixes which of several equal names keeps the bare form and which
                // ones get a suffix.
                Collections.sort(regList, new k2_2(29));
                // Duplicate authenticator names get a numeric suffix
                HashMap<String, Integer> duplicateCheck = new HashMap<>();
                // The map stores, for each name, the next suffix to try. Suffixed names are
                // recorded too, so they are skipped by later entries.
                for (JSONObject registration : regList)
                {
                    int counter;
                    String key_;
                    String authName = registration.getString("authenticatorName");

                    if (duplicateCheck.get(authName) == null)
                        counter = 1;
                    else
                        counter = duplicateCheck.get(authName);

                    // Example: for "Key 2", "Key", "Key", the first entry is stored with next 2.
                    // The first "Key" stays bare with next 2. The second "Key" finds "Key 2"
                    // taken, moves to 3 and becomes "Key 3".
                    while (duplicateCheck.containsKey(authName + " " + counter))
                        counter++;

                    if (counter > 1)
                    {
                        key_ = authName + " " + counter;
                        // The new name is written into the registration JSON itself, so the row
                        // shows the suffixed name.
                        registration.put("authenticatorName", key_);
                        duplicateCheck.put(key_, 2);
                    }

                    duplicateCheck.put(authName, counter + 1);
                    items.add(registration);
                }
            }
            catch (JSONException e) { Logger.e("TokenDeregistrationFragment", "JSON parsing issue while getting registrations list", e); }
            // On a JSON error, the items added before it are kept and still shown.
            BaseAdapter tokenListAdapter = new TokenListAdapter(owner, items);
            owner.binding.recyclerView.setAdapter(tokenListAdapter);
            tokenListAdapter.notifyDataSetChanged();
            // The list title is hidden when there are no registrations.
            if (items.isEmpty())
            {
                owner.binding.rootView.findViewById(R.id.tv_list_title).setVisibility(View.GONE);
            }
            else
            {
                owner.binding.rootView.findViewById(R.id.tv_list_title).setVisibility(View.VISIBLE);
            }
            break;
        default:
            OperationResult opResult = (OperationResult)arg;
            key = TokenDeregistrationFragment.DEFAULT_INDEX;
            AppState state = (AppState)owner.holder;
            RegistrationViewModel model = (RegistrationViewModel)owner.dataHolder;
            // Failed operations trigger no reload here.
            if (opResult.isSucceeded)
            {
                final OperationResultListener.ListenerOperationType opType = opResult.type;
                if (opType == OperationResultListener.ListenerOperationType.REG  ||
                    opType == OperationResultListener.ListenerOperationType.DELETE_REG  ||
                    opType == OperationResultListener.ListenerOperationType.RENAME_REG)
                {
                    // sdk and extras are static fields read through the instance. The session is
                    // the one last stored in AppState.sessionData, which SessionDataListener
                    // updates.
                    new ListRegistrationsTask(state.sdk, AppState.sessionData, state.extras, model).execute();
                }

            }
            break;
        }
    }
}
