package com.quanenix.kkAfricanFood.model;

/**
 * Element type of the product lists SessionManager keeps. No caller reads any field of it.
 */
public class Product_detail6 {
}
