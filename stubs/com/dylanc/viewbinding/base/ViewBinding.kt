/*
 * Stand-in for the com.dylanc.viewbinding.base helpers (not served): the activity, fragment and
 * adapter calls that BaseActivity, BaseFragment and BaseBindingQuickAdapter make. Each inflates the
 * binding class named by the caller's ViewBinding type argument through its static inflate().
 */
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB
    fun Activity.setContentViewWithBinding()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private var _binding: VB? = null
    override val binding: VB get() = _binding!!

    override fun Activity.setContentViewWithBinding() {
        _binding = this@setContentViewWithBinding.inflateBindingWithGeneric(layoutInflater, null, false)
        setContentView(binding.root)
    }
}

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var _binding: VB? = null
    override val binding: VB get() = _binding!!

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = this@createViewWithBinding.inflateBindingWithGeneric(inflater, container, false)
        return binding.root
    }
}

fun <VB : ViewBinding> Any.inflateBindingWithGeneric(parent: ViewGroup): VB =
    inflateBindingWithGeneric(LayoutInflater.from(parent.context), parent, false)

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): VB {
    var type: Class<*>? = javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            for (argument in generic.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    return argument.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, parent, attachToParent) as VB
                }
            }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("No ViewBinding type argument on ${javaClass.name}")
}
