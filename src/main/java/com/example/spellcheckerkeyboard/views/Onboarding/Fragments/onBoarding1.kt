/*
 * Inflates the first onboarding page's layout through view binding and returns its root. The page
 * holds no other behaviour.
 */
package com.example.spellcheckerkeyboard.views.Onboarding.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.spellcheckerkeyboard.databinding.FragmentOnBoarding1Binding

class onBoarding1 : Fragment() {
        /**
         * Null until onCreateView runs.
         */
        var binding:FragmentOnBoarding1Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here because the pager's container adds the returned view itself.
        binding = FragmentOnBoarding1Binding.inflate(inflater,container,false)
        return binding?.root
    }

}
