/*
 * Wraps each DataService action in an explicit intent and starts the service, so every call
 * returns at once while the network work runs on the service's thread. Action strings and extra
 * keys here must match the ones DataService switches on and reads.
 */
package net.mitazo.appforsale.services;

import android.content.Context;
import android.content.Intent;

public class DataServiceHelper {

    /**
     * Used to build the explicit intents and to start the service.
     */
    private Context context;

    public DataServiceHelper(Context context) {
        this.context = context;
    }

    public void Sync(){
        Intent intent = new Intent(context, DataService.class);
        intent.setAction("Sync");
        context.startService(intent);
    }

    public void Test(){
        Intent intent = new Intent(context, DataService.class);
        intent.setAction("Test");
        context.startService(intent);
    }

    /**
     * Extra keys must match the names DataService.addLead reads.
     */
    public void addLead(String LOGIN, String EMAIL, String NAME, String LAST_NAME){
        Intent intent = new Intent(context, DataService.class);
        intent.setAction("addLead");
        intent.putExtra("LOGIN", LOGIN);
        intent.putExtra("EMAIL", EMAIL);
        intent.putExtra("NAME", NAME);
        intent.putExtra("LAST_NAME", LAST_NAME);
        context.startService(intent);
    }

    public void setGroup(String login){
        Intent intent = new Intent(context, DataService.class);
        intent.setAction("setGroup");
        intent.putExtra("login", login);
        context.startService(intent);
    }

    public void registerDevice(){
        Intent intent = new Intent(context, DataService.class);
        intent.setAction("registerDevice");
        context.startService(intent);
    }
}
