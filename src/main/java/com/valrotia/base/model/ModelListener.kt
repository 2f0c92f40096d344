package com.valrotia.base.model

/**
 * Receives a model's final result or failure, together with the source model.
 */
interface ModelListener<in RESULT_DATA> {
    fun onSuccess(model: BaseMvvmModel<*, *>, data: RESULT_DATA)
    fun onFail(model: BaseMvvmModel<*, *>, message: String?)
}
