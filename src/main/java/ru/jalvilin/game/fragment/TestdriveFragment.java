package ru.jalvilin.game.fragment;

import net.mitazo.appforsale.BaseFragment;

import ru.jalvilin.game.R;

/**
 * The test-drive city choice: a list of the top-level catalogue sections, shown by BaseFragment.
 */
public class TestdriveFragment extends BaseFragment {

    public static TestdriveFragment newInstance() {
        TestdriveFragment fragment = new TestdriveFragment();
        fragment.setArguments(BaseFragment.newInstance(R.layout.fragment_testdrive, 0).getArguments());
        return fragment;
    }
}
