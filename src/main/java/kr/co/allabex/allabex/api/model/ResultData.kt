package kr.co.allabex.allabex.api.model

/**
 * The "data" object of an article list reply (ArticleListResult.data). No field of it is read by the app.
 */
class ResultData
