/*
 * Base fragment whose onCreateView builds the view through FragmentBindingDelegate. It then calls
 * initView, initData and initListener before returning that view, so binding is usable in all
 * three. Because of this, subclasses implement the three hooks instead of overriding onCreateView.
 */
package com.evdador.metronomer.base_metronomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> {
    protected val bindingDelegate = FragmentBindingDelegate<VB>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = createViewWithBinding(inflater, container)
        initView()
        initData()
        initListener()
        return view
    }

    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // with(bindingDelegate) selects the delegate's member extension, so the call does not
        // recurse into this override.
        return with(bindingDelegate) {
            this@createViewWithBinding.createViewWithBinding(inflater, container)
        }
    }

    override val binding: VB
        get() = bindingDelegate.binding

    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    abstract fun initListener()

}
