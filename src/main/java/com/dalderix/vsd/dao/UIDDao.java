/*
 * Links a uid to a customer id through one static UUIDAPI shared by all instances. save creates
 * the link, getCustomerId reads it back and remove deletes it.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.customer.UUIDAPI;

import org.springframework.stereotype.Component;

@Component
public class UIDDao {

    private static UUIDAPI uuidAPI = new UUIDAPI();
    
    public void save(String uid, String customerId) {
        uuidAPI.saveByUID(uid, customerId);
    }
    
    public String getCustomerId(String uid) {
        return uuidAPI.getByUID(uid);
    }
    
    public void remove(String uid) {
        uuidAPI.deleteByUID(uid);
    }
    
}
