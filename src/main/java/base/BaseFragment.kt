package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import constants.BundleKeys
import kotlin.reflect.KClass
import model.NoteInfo

/**
 * A screen of the app: it inflates its layout's binding and hands it the fragment (variable 2)
 * and the activity's view model (variable 6).
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    private val viewModelClass: KClass<VM>
) : Fragment() {
    private var binding: B? = null
    protected val viewModel: VM by lazy { ViewModelProvider(requireActivity()).get(viewModelClass.java) }

    fun getBinding(): B? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding?.setVariable(2, this)
        binding?.setVariable(6, viewModel)
        return binding?.root
    }

    fun setupToolbar(toolbar: Toolbar?, titleView: TextView?) {
        toolbar?.title = null
        titleView?.text = activity?.title
    }

    /**
     * Opens a screen of the navigation graph, with the note when there is one.
     */
    fun navigate(destinationId: Int, note: NoteInfo? = null) {
        val bundle = Bundle()
        note?.let { bundle.putParcelable(BundleKeys.noteInfoKey(), it) }
        NavHostFragment.findNavController(this).navigate(destinationId, bundle)
    }
}
