package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiSearchBean {
}
