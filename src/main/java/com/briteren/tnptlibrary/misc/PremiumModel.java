/*
 * Plain data holder for a payment record: a name, an email, the payment date as a string and an
 * integer plan, with public fields and matching getters and setters. The no-argument constructor
 * and @Keep suit frameworks that create the object by reflection and need its members kept through
 * code shrinking.
 */
package com.briteren.tnptlibrary.misc;

import androidx.annotation.Keep;

@Keep
public class PremiumModel {

    public String name, email, dateOfPayment;
    public int plan;

    public PremiumModel() {
    }

    public PremiumModel(String name, String email, String dateOfPayment, int plan) {
        this.name = name;
        this.email = email;
        this.dateOfPayment = dateOfPayment;
        this.plan = plan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDateOfPayment() {
        return dateOfPayment;
    }

    public void setDateOfPayment(String dateOfPayment) {
        this.dateOfPayment = dateOfPayment;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }
}
