package com.vallero.status.Adapter;

import java.util.ArrayList;

/**
 * The messages that Catagorymassage shows, shared with its list adapter.
 */
public class Global {
    /**
     * Static, so one list serves the whole process; null until first assigned.
     */
    public static ArrayList<Message> statuslist;
}
