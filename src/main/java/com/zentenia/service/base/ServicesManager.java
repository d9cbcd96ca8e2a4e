package com.zentenia.service.base;

import java.util.ArrayList;

/**
 * Knows the active service and the finished services whose presets wait for processing.
 */
public class ServicesManager {

    /** Finished services; the processing clears it once their presets are applied. */
    public static ArrayList<BaseService> services = new ArrayList<BaseService>();

    private static ServicesManager instance;

    public BaseService activeService;

    public static ServicesManager getInstance() {
        if (instance == null) instance = new ServicesManager();
        return instance;
    }

    public void setActiveService(BaseService service) {
        activeService = service;
    }

    /** Queues the service's presets, starts the processing and returns to the root panel. */
    public static void finishService(BaseService service) {
        if (!services.contains(service)) services.add(service);
        service.activity.startProcessing();
        service.activity.showRootPanel();
    }
}
