package com.ixberio.klikinapp.model.entities;

public class CouponDTO {
}
