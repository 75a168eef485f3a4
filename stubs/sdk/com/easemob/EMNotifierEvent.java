// Stand-in for Easemob chat SDK 2.x: com.easemob.EMNotifierEvent, an event and its data
// (for EventNewMessage, the EMMessage that came in).
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
