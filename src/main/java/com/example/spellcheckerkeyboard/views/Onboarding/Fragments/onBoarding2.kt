/*
 * Inflates the second onboarding page's layout through view binding and returns its root view.
 * There is no further logic.
 */
package com.example.spellcheckerkeyboard.views.Onboarding.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.spellcheckerkeyboard.databinding.FragmentOnBoarding2Binding

class onBoarding2 : Fragment() {
    /**
     * Null until onCreateView runs.
     */
    var binding: FragmentOnBoarding2Binding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the pager adds the returned view.
        binding = FragmentOnBoarding2Binding.inflate(inflater,container,false)

        return binding?.root
    }


}
