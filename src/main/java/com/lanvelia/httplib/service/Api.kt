/*
 * Holds build-wide network settings: a debug flag, the API and web-page server addresses for test
 * and production, and the shared-preferences file name and token key.
 */
package com.lanvelia.httplib.service

const val isDebug = true      //是否调试模式
const val BASE_URL_TEST = "http://203.0.113.10:8080/"     /////测试环境
const val BASE_URL_PRODUCTION = "http://203.0.113.10:8080/"   //////正式环境
const val H5_URL_PRODUCTION = "http://h5.store.example/"      ///正式环境
const val H5_URL_TEST = "http://h5.store.example/"
const val VIP_URL_PRODUCTION = ""
const val VIP_URL_TEST = ""

const val SP_NAME = "zk"
const val SP_TOKEN_KEY = "com.happy_shop.tk"    ////token key
