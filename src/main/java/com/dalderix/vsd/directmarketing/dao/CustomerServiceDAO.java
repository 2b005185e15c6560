/*
 * Delegates email signup storage to the MyBatis CustomerServiceMapper and adds no logic.
 * checkEmail returns the number of signup rows for an address, so zero means absent, and
 * removeEmail returns how many rows the delete removed.
 */
package com.dalderix.vsd.directmarketing.dao;

import com.dalderix.vsd.directmarketing.bean.CSEmailSignupBean;
import com.dalderix.vsd.directmarketing.mapper.CustomerServiceMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CustomerServiceDAO {

    @Autowired
    CustomerServiceMapper mapper;

    public void insertEmail(CSEmailSignupBean emailBean) {
        mapper.insertEmail(emailBean);
    }

    public int checkEmail(String email) {
        return mapper.checkEmail(email);
    }

    public int removeEmail(String email) {
        return mapper.deleteEmail(email);
    }
}
