/*
 * Event types grouped in one holder. The empty classes carry no data and signal only by their
 * type.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class Event {

    public static class CloseEvent {

    }

    public static class UpDataPositionEvent {
    }


    public static class zhongEvent {
    }
    
    /**
     * Keeps the list it is given as is, without copying it. Later changes the sender makes to that
     * list are seen by every receiver.
     */
    public static class ListEvent {
        public  List<CodeTypeEntity.ListBean> count;
        public ListEvent(List<CodeTypeEntity.ListBean> count){
            this.count = count;
        }
    }
    
    /**
     * Carries the same list type as ListEvent, so receivers can tell the two apart only by class.
     */
    public static class ListVideoEvent {
        public  List<CodeTypeEntity.ListBean> count;
        public ListVideoEvent(List<CodeTypeEntity.ListBean> count){
            this.count = count;
        }
    }
}
