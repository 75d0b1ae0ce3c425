package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API: a sale has the fields of a financial details row.
 */
public class RxSalesStatisticsBean extends RxFinancialDetailsBean {
}
